package com.dallevik.core.component.expandable

/**
 * Simple interface which can be implemented by various `Views` which can be "expanded".
 */
interface ExpandableView
