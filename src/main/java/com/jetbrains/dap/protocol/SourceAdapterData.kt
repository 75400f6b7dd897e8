/*
 * Empty serializable class with no properties, so it encodes no fields.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

@Serializable
class SourceAdapterData {
}
