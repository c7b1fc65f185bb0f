/*
 * Serializable value pair holding a current count and a needed count.
 */
package com.dalnora.pack.fragment.answer.entry

import java.io.Serializable

data class TgProgressInfoDTO(
    val current:Int,
    val need:Int
): Serializable
