// Library copy (served: androidx.compose.animation:animation-core, org.jetbrains.kotlin:kotlin-reflect): members R8 merged into DispatchLambda7; kept out of the build.
// Cases 11, 12 of invoke(): animation-core's Offset <-> AnimationVector2D converter; cases 25-28: kotlin-reflect's value listing,
// descriptor strings and descriptor rendering (obfuscated names as R8 left them).
package unnamed

// cases of DispatchLambda7.invoke()'s when (kind)
            11 -> {
                // Unpacks two floats from one long: high 32 bits become the first, low 32 bits the
                // second.
                val value = (event as y4f).a
                lx(
                    Float.fromBits((value shr 32).toInt()),
                    Float.fromBits((value and 0xffffffffL).toInt())
                )
            }

            12 -> {
                val safeArgs = event as lx
                y4f(yy6.i(safeArgs.a, safeArgs.b))
            }

            25 -> v12.r0((event as Map<*, *>).values)
            26 -> xvb.b((event as Method).returnType)
            27 -> xvb.b(event as Class<*>)
            28 -> {
                val descriptor = event as f45
                // Output has the form "<w text> | <G text>".
                ud3.c.w(descriptor) + " | " + kcc.c(descriptor).G()
            }
