package com.selviro.ai.constant;

/** The two speakers of a two-way conversation: A speaks the own language, B the other one. */
public enum Role {
    A,
    B
}
