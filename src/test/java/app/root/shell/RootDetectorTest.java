/*
 * Checks root detection against scripts that TestBin places in the test PATH. The cases are su and
 * busybox present with su answering as root, neither present, and su running but having to be
 * refused.
 */
package app.root.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import app.root.RootChecks;

public class RootDetectorTest {

    @Before
    public void emptyPath() {
        // Each test starts with the PATH directory empty, so scripts from earlier tests cannot
        // leak in.
        TestBin.clear();
    }

    @Test
    public void rootChecksFindSuAndBusyboxInPathAndGetRoot() throws Exception {
        String su = TestBin.install("su", TestBin.ROOT_SU);
        String busybox = TestBin.install("busybox", "exit 0");

        assertEquals(Collections.singletonList(su), RootChecks.findPaths("su"));
        assertEquals(Collections.singletonList(busybox), RootChecks.findPaths("busybox"));
        assertTrue(RootChecks.isRootAvailable());
        assertTrue(RootChecks.isBusyboxAvailable());
        assertTrue(RootChecks.initRootTools());
    }

    @Test
    public void nothingFoundWithoutBinaries() {
        // Also expects none of the usual directories to hold su or busybox on the machine running
        // the tests.
        assertTrue(RootDetector.findBinaryPaths("su").isEmpty());
        assertFalse(RootDetector.isRootAvailable());
        assertFalse(RootDetector.isBusyboxAvailable());
        assertFalse(RootDetector.initRootTools());
    }

    @Test
    public void rootRefusedWhenSuFailsOrIsNotRoot() throws Exception {
        // Prints uid=0 but exits 1, so the exit code alone must cause the refusal.
        TestBin.install("su", "echo 'uid=0(root)'; echo 'su: permission denied'; exit 1");
        assertFalse(RootDetector.initRootTools());

        // Overwrites the same script; it exits 0 but as uid 1000, so the output check refuses it.
        TestBin.install("su", "echo 'uid=1000(user)'");
        assertFalse(RootDetector.initRootTools());
    }
}
