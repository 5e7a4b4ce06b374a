// Stand-in for Google Play services (no registry serves a support-library copy): why a client could not connect; the stand-in client always connects.
package com.google.android.gms.common;

public class ConnectionResult {
}
