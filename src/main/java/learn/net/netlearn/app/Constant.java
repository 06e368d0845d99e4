/*
 * Holds one shared string constant, UC, which other code reads by name.
 */
package learn.net.netlearn.app;

public interface Constant {
    String UC = "dff8027ffc15476af30fdfa61317e77a";
}
