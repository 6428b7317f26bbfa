/*
 * Holds one static final flag, a compile-time constant whose value Java inlines into the code that
 * reads it.
 */
package com.galvelor.fashionablegirl;

/**
 * 调试信息开关
 */
public final class DebugFlags {
	public static final boolean DEBUG = true;
}
