package com.syretor.tehran.treasure;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
