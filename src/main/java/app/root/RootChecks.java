/*
 * Static facade that hands every root, busybox and binary-path query straight to RootDetector and
 * returns its result unchanged, keeping no state or logic of its own.
 */
package app.root;

import java.util.List;

import app.root.shell.RootDetector;

public final class RootChecks {

    public static List<String> findPaths(String binary) {
        return RootDetector.findBinaryPaths(binary);
    }

    public static boolean isRootAvailable() {

        return RootDetector.isRootAvailable();
    }

    public static boolean isBusyboxAvailable() {
        return RootDetector.isBusyboxAvailable();
    }

    public static boolean initRootTools(){
        return RootDetector.initRootTools();
    }


}
