/*
 * Starts the app as a Capacitor bridge activity, using inherited behavior unchanged.
 */
package com.bradavik.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
