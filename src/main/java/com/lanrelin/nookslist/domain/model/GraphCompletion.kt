/*
 * Holds counts, totals and completion values for three graph types, plus the x and y point lists
 * for each. The getters take a graph type index (0, 1 or 2) and return the matching field.
 */
package com.lanrelin.nookslist.domain.model

/**
 * Graph completion data object
 */

data class GraphCompletion(
    val data: CompletionData = CompletionData(),
    val graphData: GraphData = GraphData()
) {

    /**
     * The completion0 to completion2 fields have no getter below, so callers read them directly
     * from data.
     */
    data class CompletionData(
        val graphType0: Int = 0,
        val graphType1: Int = 0,
        val graphType2: Int = 0,
        val graphType0Total: Int = 0,
        val graphType1Total: Int = 0,
        val graphType2Total: Int = 0,
        val completion0: Int = 0,
        val completion1: Int = 0,
        val completion2: Int = 0
    )

    data class GraphData(
        val graphType0: GraphValues = GraphValues(),
        val graphType1: GraphValues = GraphValues(),
        val graphType2: GraphValues = GraphValues()
    )

    /**
     * Both lists default to empty, so a default GraphCompletion returns empty x and y values for
     * every type.
     */
    data class GraphValues(val x: List<Int> = mutableListOf(), val y: List<Int> = mutableListOf())

    /**
     * Any graphType other than 0 or 1, such as 5 or -1, falls to the type-2 branch. All four
     * getters behave this way.
     */
    fun getTotalCount(graphType: Int): Int {
        return when (graphType) {
            0 -> data.graphType0Total
            1 -> data.graphType1Total
            else -> data.graphType2Total
        }
    }

    fun getCurrentCount(graphType: Int): Int {
        return when (graphType) {
            0 -> data.graphType0
            1 -> data.graphType1
            else -> data.graphType2
        }
    }

    fun getXValues(graphType: Int): List<Int>  {
        return when (graphType) {
            0 -> graphData.graphType0.x
            1 -> graphData.graphType1.x
            else -> graphData.graphType2.x
        }
    }

    fun getYValues(graphType: Int): List<Int>  {
        return when (graphType) {
            0 -> graphData.graphType0.y
            1 -> graphData.graphType1.y
            else -> graphData.graphType2.y
        }
    }
}
