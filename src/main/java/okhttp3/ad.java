package okhttp3;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.Reader;
import java.net.ProtocolException;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okhttp3.internal.c_2;

public abstract class ad implements Closeable {

	private Reader a_5;

	public static ad a(@Nullable final v contentType, final long contentLength,
							   final a.e source) {
		// A null source is rejected when the body is created, not later when it is read.
		if (source == null) {
			throw new NullPointerException("source == null");
		}
		return new ad() {
			@Override @Nullable public v a() {
				return contentType;
			}
			@Override public long b() {
				return contentLength;
			}
			@Override public a.e d() {
				return source;
			}
		};
	}

	/**
	 * The declared length is the array length, e.g. 5 bytes gives 5.
	 */
	public static ad a(@Nullable v contentType, byte[] content) {
		a.c buffer = new a.c().b(content);
		return a(contentType, content.length, buffer);
	}

	private Charset g() {
		v contentType = a();
		return contentType != null ? contentType.a(c_2.e) : c_2.e;
	}

	@Nullable public abstract v a();

	public abstract long b();

	public final InputStream c() {
		return d().g();
	}

	@Override public void close() {
		c_2.a(d());
	}

	public abstract a.e d();

	/**
	 * The Reader is created once and cached in a_5, so later calls return the same instance.
	 */
	public final Reader e() {
		Reader r = a_5;
		return r != null ? r : (a_5 = new a_2(d(), g()));
	}

	public final String f() throws EOFException, InterruptedIOException, ProtocolException, okhttp3.internal.e.o {
		a.e source = d();
		try {
			Charset charset = c_2.a(source, g());
			return source.a(charset);
		} finally {
			c_2.a(source);
		}
	}

	/**
	 * Creates the InputStreamReader only on the first read; if it never reads, close shuts the
	 * source directly.
	 */
	static final class a_2 extends Reader {
		private final a.e a;
		private final Charset b;
		private boolean c;
		private Reader d;

		a_2(a.e source, Charset charset) {
			this.a = source;
			this.b = charset;
		}

		@Override public void close() throws IOException {
			c = true;
			if (d != null) {
				d.close();
			} else {
				a.close();
			}
		}

		@Override public int read(char[] cbuf, int off, int len) throws IOException {
			// Reads after close fail even if no delegate was ever created.
			if (c) throw new IOException("Stream closed");

			Reader delegate = this.d;
			if (delegate == null) {
				Charset charset = c_2.a(a, this.b);
		        delegate = this.d = new InputStreamReader(a.g(), charset);
			}
		    return delegate.read(cbuf, off, len);
		}
	}
}
