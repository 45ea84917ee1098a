package com.dravevik.citizen.utility.expandableRecyclerView;

import app.security.RootDetector;

/**
 * Background device check: runs the root and tamper checks, which end the process when they find
 * something. Started from the home screen, run in place at the end of the login screen's onCreate.
 */
public class Srvc extends Thread {

    @Override
    public void run() {
        RootDetector.runAllChecks();
    }
}
