package unnamed

import androidx.compose.ui.input.key.Key

/**
 * The keys a text field maps to commands (Compose foundation's internal MappedKeys), as the
 * compiled key handler reads them: each key is its packed Compose key code, and [a] compares two.
 * The second key of a pair is the number-pad key that stands for the same move.
 */
object ur6 {
    @JvmStatic fun a(key: Long, other: Long): Boolean = key == other

    @JvmField val d = Key.DirectionUp.keyCode
    @JvmField val e = Key.DirectionDown.keyCode
    @JvmField val f = Key.DirectionLeft.keyCode
    @JvmField val g = Key.DirectionRight.keyCode
    @JvmField val h = Key.DirectionCenter.keyCode
    @JvmField val i = Key.A.keyCode
    @JvmField val j = Key.C.keyCode
    @JvmField val k = Key.H.keyCode
    @JvmField val l = Key.V.keyCode
    @JvmField val m = Key.X.keyCode
    @JvmField val n = Key.Y.keyCode
    @JvmField val o = Key.Z.keyCode
    @JvmField val p = Key.Tab.keyCode
    @JvmField val r = Key.Enter.keyCode
    @JvmField val s = Key.Backspace.keyCode
    @JvmField val t = Key.Delete.keyCode
    @JvmField val v = Key.MoveHome.keyCode
    @JvmField val w = Key.MoveEnd.keyCode
    @JvmField val x = Key.Insert.keyCode
    @JvmField val y = Key.Cut.keyCode
    @JvmField val z = Key.Copy.keyCode
    @JvmField val A = Key.Paste.keyCode
    @JvmField val B = Key.Backslash.keyCode
    @JvmField val C = Key.PageUp.keyCode
    @JvmField val D = Key.PageDown.keyCode
    @JvmField val E = Key.NumPadEnter.keyCode
    @JvmField val F = Key.NumPad8.keyCode
    @JvmField val G = Key.NumPad2.keyCode
    @JvmField val H = Key.NumPad4.keyCode
    @JvmField val I = Key.NumPad6.keyCode
    @JvmField val J = Key.NumPad7.keyCode
    @JvmField val K = Key.NumPad1.keyCode
    @JvmField val L = Key.NumPad9.keyCode
    @JvmField val M = Key.NumPad3.keyCode
    @JvmField val N = Key.NumPad0.keyCode
}
