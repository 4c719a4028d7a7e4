package com.dallevik.core.util
