package okhttp3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;

public abstract class ad implements Closeable {

	private Reader a_5;

	public static ad a(@Nullable final MediaType contentType, final long contentLength,
							   final BufferedSource source) {
		// A null source is rejected when the body is created, not later when it is read.
		if (source == null) {
			throw new NullPointerException("source == null");
		}
		return new ad() {
			@Override @Nullable public MediaType a() {
				return contentType;
			}
			@Override public long b() {
				return contentLength;
			}
			@Override public BufferedSource d() {
				return source;
			}
		};
	}

	/**
	 * The declared length is the array length, e.g. 5 bytes gives 5.
	 */
	public static ad a(@Nullable MediaType contentType, byte[] content) {
		Buffer buffer = new Buffer().write(content);
		return a(contentType, content.length, buffer);
	}

	private Charset g() {
		MediaType contentType = a();
		return contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
	}

	@Nullable public abstract MediaType a();

	public abstract long b();

	public final InputStream c() {
		return d().inputStream();
	}

	@Override public void close() {
		Util.closeQuietly(d());
	}

	public abstract BufferedSource d();

	/**
	 * The Reader is created once and cached in a_5, so later calls return the same instance.
	 */
	public final Reader e() {
		Reader r = a_5;
		return r != null ? r : (a_5 = new a_2(d(), g()));
	}

	public final String f() throws IOException {
		BufferedSource source = d();
		try {
			Charset charset = Util.bomAwareCharset(source, g());
			return source.readString(charset);
		} finally {
			Util.closeQuietly(source);
		}
	}

	/**
	 * Creates the InputStreamReader only on the first read; if it never reads, close shuts the
	 * source directly.
	 */
	static final class a_2 extends Reader {
		private final BufferedSource a;
		private final Charset b;
		private boolean c;
		private Reader d;

		a_2(BufferedSource source, Charset charset) {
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
				Charset charset = Util.bomAwareCharset(a, this.b);
		        delegate = this.d = new InputStreamReader(a.inputStream(), charset);
			}
		    return delegate.read(cbuf, off, len);
		}
	}
}
