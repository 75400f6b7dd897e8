package com.jetbrains.dap.impl

import kotlinx.serialization.json.Json

/**
 * Keys the library does not model are ignored, and null defaults are left out when encoding.
 */
internal val json = Json { ignoreUnknownKeys = true }
