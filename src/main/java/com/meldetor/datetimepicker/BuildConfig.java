package com.meldetor.datetimepicker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
