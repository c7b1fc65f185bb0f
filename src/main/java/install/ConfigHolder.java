/*
 * Empty interface with a nested default implementation that adds nothing.
 */
package install;

public interface ConfigHolder {

    class DefaultImpl implements ConfigHolder {
    }

}
