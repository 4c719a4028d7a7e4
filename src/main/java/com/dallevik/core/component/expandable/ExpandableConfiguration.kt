package com.dallevik.core.component.expandable

/**
 * Base configuration for expandable views.
 */
interface ExpandableConfiguration
