/*
 * Lists the cell layouts that a cell factory can be asked to draw.
 */
package com.brivaza.bfcompose.cells

enum class CellType {
    Detailed,
    DetailedSinglePage,
    Preview,
}
