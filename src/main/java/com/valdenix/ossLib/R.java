package com.valdenix.ossLib;

public final class R {}
