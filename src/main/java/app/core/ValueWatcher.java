/*
 * Reads an initial value, then polls the getter every sleepMsec, 1000 ms by default. On each
 * change it calls the listener, then the callback, and only then remembers the new value. The
 * thread starts in the constructor, has no stop, and as a daemon does not keep the JVM running.
 */
package app.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Polls a value on a daemon thread and reports when it changes.
 */
public class ValueWatcher<T> {


    private final ValueGetter<T> getter;
    private ValueChangeListener<T> listener;
    private final Thread notifier;


    private static final Logger log = LoggerFactory.getLogger(ValueWatcher.class);
    private Callback changeCallback;


    public static interface ValueGetter <T> {
        Object getValue();
    }

    public static interface ValueChangeListener <T> {
        void onValueChanged(Object newValue, Object oldValue);
    }



    public static interface Callback {
        void onChange();
    }

    private boolean quiet;

    private Object lastValue;
    private int sleepMsec;


    public void setValueChangeListener(ValueChangeListener<T> valueChangeListener) {
        this.listener = valueChangeListener;
    }

    public ValueWatcher(String threadName, ValueGetter<T> getter) {
       this(threadName, getter, 1000);
    }

    public ValueWatcher(String threadName, ValueGetter<T> getter, int sleepMsec) {

        this.sleepMsec = sleepMsec;
        this.getter = getter;
        // The value is taken before the thread starts, so the first report compares against it
        // rather than against null.
        fetchValue();

        notifier = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(sleepMsec);
                        synchronized (ValueWatcher.this) {
                            T newValue = (T) getter.getValue();
                            // Null readings are skipped and lastValue keeps its prior value:
                            // readings 1, null, 1 report nothing, while 1, null, 2 report one
                            // change from 1 to 2.
                            if (newValue == null) {
                                continue;
                            }
                            if (!newValue.equals(lastValue)) {
                                if (! quiet) {
                                    log.info("{} value change new={} old={}", notifier.getName(), newValue, lastValue);
                                }
                                if (listener != null) {
                                    listener.onValueChanged(newValue, lastValue);
                                }
                                if (changeCallback != null) {
                                    changeCallback.onChange();
                                }


                                lastValue = newValue;
                            }
                        }

                    } catch (InterruptedException e) {
                    }
                }
            }
        });

        notifier.setDaemon(true);
        notifier.setName(threadName + "-notifier");
        notifier.start();
    }

    public synchronized Object fetchValue() {
        // This also overwrites lastValue, so a change read here is not reported again by the
        // thread.
        lastValue = getter.getValue();
        return lastValue;
    }
}
