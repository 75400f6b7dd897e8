/*
 * Stand-in for the maker's own coroutine utilities, which no registry serves: a named child scope
 * under a supervisor job, so the caller's cancellation reaches it and one failing coroutine does
 * not cancel the others.
 */
package com.intellij.platform.util.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

fun CoroutineScope.childScope(name: String): CoroutineScope =
  CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[Job]) + CoroutineName(name))
