/*
 * Holds one withdrawal record's amount, time, type, status and texts; Serializable lets it travel
 * as an Intent or Bundle extra.
 */
package com.dalnora.pack.fragment.withdraw.entry

import java.io.Serializable

data class RecordEntity(
    val withdraw_num: Double,
    val desc: String,
    val withdraw_time: String,
    val extract_type: String,
    val status: Int,
    val title: String,
    val tip: String,
) : Serializable
