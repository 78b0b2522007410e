package framework;

import sqlite.SqlDatabase;

/** A Room open helper that hands out its writable database wrapped for table clearing. */
public interface ServerTypeProvider {
    SqlDatabase getWritableDatabase();
}
