// Library copy (served: androidx.compose.animation:animation-core, androidx.compose.animation:animation, org.jetbrains.kotlin:kotlin-reflect): members R8 merged into DispatchLambda7; kept out of the build.
// Cases 11, 12 of invoke(): animation-core's Offset <-> AnimationVector2D converter; cases 25-28: kotlin-reflect's value listing,
// descriptor strings and descriptor rendering (obfuscated names as R8 left them); cases 13-20: animation's enter/exit
// transition defaults (the spring spec of a segment, zero sizes, widths and offsets, the size itself, the constant spec).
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
            13 -> {
                event as r5f
                g60.e0(
                    0.0f,
                    0.0f,
                    null,
                    7
                )
            }

            14 -> {
                (event as Number).toInt()
                0
            }

            15 -> {
                (event as Number).toInt()
                0
            }

            16 -> {
                event as ba6
                ba6(0L)
            }

            17 -> {
                (event as Number).toInt()
                0
            }

            18 -> {
                event as ba6
                u96(0L)
            }

            19 -> {
                val bytes = (event as ba6).a
                ba6(bytes)
            }

            20 -> {
                event as r5f
                x74.d
            }

// Moved here (cases of the when in DispatchLambda7.kt).
            else -> {
                val descriptor = event as wfb
                ud3.c.w(descriptor) + " | " + kcc.b(descriptor).A()
            }

// Cases 0, 1, 2, 10, 22, 23, 24 of invoke(): further library lambdas R8 merged here (a flow factory over an
// obfuscated source state, a class's simple name, an obfuscated clear call, a canonical-path factory, compose
// graphics' no-op and default draw of a draw scope), obfuscated names as R8 left them.
            0 -> {
                val marker = event as SourceState
                FlowResult(TaskFunction.variant29, SwitchLambda(marker, 18))
            }

            1 -> (event as htb).javaClass.simpleName
            2 -> (event as htb).javaClass.simpleName
            10 -> {
                (event as bh5).G(null)
                Unit
            }

            22 -> {
                val resolved = event as File
                // canonicalFile resolves relative segments and links and may throw IOException.
                val absolutePath = resolved.canonicalFile.absolutePath
                nyd(absolutePath)
            }

            23 -> {
                event as oy3
                Unit
            }

            24 -> {
                oy3.r0(
                    event as oy3,
                    w12.h,
                    0L,
                    0L,
                    0.0f,
                    null,
                    0,
                    126
                )
                Unit
            }

