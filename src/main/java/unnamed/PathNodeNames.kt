// coreC: Compose vector path nodes and outlines, and Coil's image scale, under the names the compiled code uses.
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

typealias ArcToNode = PathNode.ArcTo
typealias HorizontalToNode = PathNode.HorizontalTo
typealias QuadToNode = PathNode.QuadTo
typealias ReflectiveQuadToNode = PathNode.ReflectiveQuadTo
typealias RelativeHorizontalToNode = PathNode.RelativeHorizontalTo
typealias RelativeQuadToNode = PathNode.RelativeQuadTo
typealias RelativeVerticalToNode = PathNode.RelativeVerticalTo
typealias VerticalToNode = PathNode.VerticalTo
typealias RoundedOutline = androidx.compose.ui.graphics.Outline.Rounded
typealias RectOutline = androidx.compose.ui.graphics.Outline.Rectangle
typealias ScaleType = coil.size.Scale
typealias MoveToNode = PathNode.MoveTo
typealias RelativeMoveToNode = PathNode.RelativeMoveTo
typealias LineToNode = PathNode.LineTo
typealias RelativeLineToNode = PathNode.RelativeLineTo
typealias CurveToNode = PathNode.CurveTo
typealias RelativeCurveToNode = PathNode.RelativeCurveTo
typealias ReflectiveCurveToNode = PathNode.ReflectiveCurveTo
typealias RelativeReflectiveCurveToNode = PathNode.RelativeReflectiveCurveTo
typealias RelativeReflectiveQuadToNode = PathNode.RelativeReflectiveQuadTo
typealias RelativeArcToNode = PathNode.RelativeArcTo
typealias CloseNode = PathNode.Close
