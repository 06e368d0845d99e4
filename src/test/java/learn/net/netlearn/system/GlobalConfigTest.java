package learn.net.netlearn.system;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Runs without Robolectric, so no application has been created when GlobalConfig is first used.
 */
public class GlobalConfigTest {

    @Test
    public void configBeforeTheApplicationUsesTheFallback() {
        GlobalConfig.setImei("860000000000001");
        assertEquals("860000000000001", GlobalConfig.getImei());
    }
}
