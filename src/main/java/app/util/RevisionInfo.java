/*
 * The revision is the Implementation-Version of the jar's manifest, null when not run from the jar.
 */
package app.util;

public class RevisionInfo implements RevisionSource {

    @Override
    public String getInfo() {
        return "Revision [" + RevisionInfo.class.getPackage().getImplementationVersion() + "]";
    }
}
