package com.cylalio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
