// Stand-in for the wheel picker widget library, which no registry serves: the wheel's change listener.
package com.b;

/** Told whenever a wheel's current item changes, whether by code or by the user. */
public interface f {

    void a(n wheel, int oldValue, int newValue);
}
