package com.google.gson.internal;

/** Makes a new, empty instance (for example the collection a JSON array is read into). */
public interface m_2 {
    Object y();
}
