// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** The engine's player options; a() publishes them under the names PlayerOptions reads. */
public class d40_2 extends PlayerOptions {
  public int b, c, d, e, f, g, k, l, m, n, o, p, q, v, w, x, y, D, E, N, Z, b0, g0, h0, k0, u0;
  public boolean h, i_4, j, u, z, A, B, C, F, G, H, I, J, K, L, M, Y, f0, j0, m0, n0, o0, p0, q0, r0, s0, t0, v0, w0, x0;
  public String O, P, Q, R, S, T, V, W, X, a0, d0;
  public float r, i0;
  public String[] U;
  public Object c0;

  public d40_2() {
    h();
  }

  public static d40_2 e() {
    return new d40_2();
  }

  /** Finishes the options that e() started. */
  public d40_2 g() {
    a();
    return this;
  }

  /** Resets every option to its default. */
  public void h() {
    b = c = d = e = f = g = k = l = m = n = -1;
    E = 3;
    h = true;
    r = 0.7f;
    a();
  }

  public void a() {
    bufferDurationMs = m;
    minBufferDurationMs = n;
    abrMinBitrate = e;
    abrMaxBitrate = d;
    abrInitialBitrate = b;
    abrDisabled = !h;
  }
}
