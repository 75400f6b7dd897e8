package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for 'stepBack' request.
 */
@Serializable
public data class StepBackArguments(
	/**
	 * Specifies the thread for which to resume execution for one step backwards.
	 */
	val threadId: ThreadId,
	
	/**
	 * If this flag is true, all other suspended threads are not resumed.
	 */
	val singleThread: Boolean? = null,
	
	/**
	 * Stepping granularity.
	 */
	val granularity: SteppingGranularity? = null,
)
