package com.selviro.ai.database;

import androidx.room.RoomDatabase;

import app.core2.MultiTypeHandler;
import app.core2.ObjectHolder;
import core2.DeviceManager;

/** The AI feature's store: simultaneous interpretations, call translations and recordings. */
public abstract class FeatureAiDatabase extends RoomDatabase {
    public abstract ObjectHolder simulInterpInfoDao();

    public abstract DeviceManager callTransInfoDao();

    public abstract MultiTypeHandler recordInfoDao();
}
