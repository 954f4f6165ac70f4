/*
 * A Guice module whose bindings are declared in the subclass constructor. Each bind call is
 * recorded when it is made, so toInstance keeps the value it is given at that moment, and the
 * recorded bindings are replayed on the Binder in configure.
 */
package app.inject;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class BindingModule implements Module {

    private final List<Binding<?>> bindings = new ArrayList<>();

    protected <T> Binding<T> bind(Class<T> type) {
        Binding<T> binding = new Binding<>(type);
        bindings.add(binding);
        return binding;
    }

    @Override
    public void configure(Binder binder) {
        for (Binding<?> binding : bindings) {
            binding.apply(binder);
        }
    }

    public static class Binding<T> {
        private final Class<T> type;
        private T instance;
        private Class<? extends T> target;
        private Class<? extends Annotation> scope;

        Binding(Class<T> type) {
            this.type = type;
        }

        public void toInstance(T instance) {
            this.instance = instance;
        }

        public Binding<T> to(Class<? extends T> target) {
            this.target = target;
            return this;
        }

        public void in(Class<? extends Annotation> scope) {
            this.scope = scope;
        }

        void apply(Binder binder) {
            if (target == null) {
                binder.bind(type).toInstance(instance);
            } else if (scope == null) {
                binder.bind(type).to(target);
            } else {
                binder.bind(type).to(target).in(scope);
            }
        }
    }
}
