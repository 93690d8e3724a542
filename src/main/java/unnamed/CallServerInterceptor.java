/*
 * Carries out the network step of an HTTP exchange. It writes the request headers and any body
 * through the exchange's codec, then reads the response headers and wraps the response body for
 * streaming. If sending fails and the exchange has recorded that failure, the error is held back
 * so the server's response can still be read. If reading then also fails, the send error is thrown
 * with the read error attached as suppressed. One informational 1xx reply is skipped, a 101
 * upgrade gets an empty body when allowed, and a "Connection: close" header on either side stops
 * new exchanges on the connection.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class CallServerInterceptor implements Interceptor {

  /**
   * When true, a 101 response is returned with an empty body instead of a body read from the
   * codec.
   */
  public final boolean allowUpgrade;

  public CallServerInterceptor(boolean allowUpgrade) {
      this.allowUpgrade = allowUpgrade;
  }

  @Override
  public final Response intercept(InterceptorChain chain) {
      try {
          RealChain realChainChain = (RealChain) chain;
          RequestMaps exchange = realChainChain.exchange;
          RealSession2 session = (RealSession2) exchange.call;
          Calculations connection = (Calculations) exchange.connection;
          ExchangeCodec codec = (ExchangeCodec) exchange.codec;
          Request request = realChainChain.request;
          ReportBody requestBody = request.body;
          // Taken before the headers are written, so the recorded send time covers the whole
          // upload.
          long sentRequestMillis = System.currentTimeMillis();
          Long missingLength = null;
          ResponseBuilder responseBuilder = null;
          IOException sendRequestException = null;
          try {
              try {
                  // the unreachable throw lets the IOException handler below compile
                  if (false) {
                      throw (IOException) null;
                  }
                  codec.writeRequestHeaders(request);
              } catch (IOException e) {
                  exchange.trackFailure(e);
                  throw e;
              }
              // A body is sent only when the method permits one and a body object exists;
              // otherwise the session is told through messageDone straight away.
              if (ComposeLayoutHelper.permitsRequestBody(request.method) && requestBody != null) {
                  // With "Expect: 100-continue", the headers are flushed and the response headers
                  // are read early. A null builder means the body goes out as usual; a non-null
                  // one means the body is skipped.
                  if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                      try {
                          if (false) {
                              throw (IOException) null;
                          }
                          codec.flushRequest();
                      } catch (IOException e) {
                          exchange.trackFailure(e);
                          throw e;
                      }
                      responseBuilder = exchange.readResponseHeaders(true);
                  }
                  if (responseBuilder == null) {
                      long contentLength = requestBody.contentLength();
                      Sink sink = codec.createRequestBody(request, contentLength);
                      // The codec's sink is wrapped so writes pass through the exchange with the
                      // declared length, then buffered; closing the buffer completes the body.
                      RequestSink requestSink = new RequestSink(exchange, sink, contentLength);
                      SinkBuffer bufferedSink = new SinkBuffer(requestSink);
                      requestBody.writeTo(bufferedSink);
                      bufferedSink.close();
                  } else {
                      session.messageDone(exchange, true, false, null);
                      // A connection that is not multiplexed takes no new exchanges once the body
                      // has been skipped.
                      if (connection.multiplexedConnection == null) {
                          codec.getConnection().noNewExchanges();
                      }
                  }
              } else {
                  session.messageDone(exchange, true, false, null);
              }
              try {
                  if (false) {
                      throw (IOException) null;
                  }
                  codec.finishRequest();
              } catch (IOException e) {
                  exchange.trackFailure(e);
                  throw e;
              }
          } catch (IOException e) {
              // Shutdown errors, and failures the exchange did not record, propagate at once; only
              // a recorded failure is kept so that a response may still be read.
              if (e instanceof ConnectionShutdownException) {
                  throw e;
              }
              if (!exchange.hasFailure) {
                  throw e;
              }
              sendRequestException = e;
          }
          try {
              if (responseBuilder == null) {
                  responseBuilder = exchange.readResponseHeaders(false);
              }
              responseBuilder.request = request;
              responseBuilder.handshake = connection.handshake;
              responseBuilder.sentRequestAtMillis = sentRequestMillis;
              responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
              Response response = responseBuilder.build();
              int code = response.code;
              // Example: a 103 reply triggers one more header read, and the next response replaces
              // it; 100 does the same, but 101 is left for the upgrade branch. Only one extra read
              // is ever made.
              if (code == 100 || 102 <= code && code < 200) {
                  ResponseBuilder retryBuilder = exchange.readResponseHeaders(false);
                  retryBuilder.request = request;
                  retryBuilder.handshake = connection.handshake;
                  retryBuilder.sentRequestAtMillis = sentRequestMillis;
                  retryBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                  response = retryBuilder.build();
                  code = response.code;
              }
              Response finalResponse;
              if (this.allowUpgrade && code == 101) {
                  ResponseBuilder upgradeBuilder = response.newBuilder();
                  upgradeBuilder.body = HttpUtil.EMPTY_RESPONSE;
                  finalResponse = upgradeBuilder.build();
              } else {
                  ResponseBuilder bodyBuilder = response.newBuilder();
                  RealResponseBody responseBody;
                  try {
                      if (false) {
                          throw (IOException) null;
                      }
                      String contentType = Response.header(response, "Content-Type");
                      // The content length comes from the codec, and the source is wrapped so the
                      // exchange observes every read.
                      long contentLength = codec.reportedContentLength(response);
                      Source source = codec.openResponseBodySource(response);
                      ResponseSource responseSource = new ResponseSource(exchange, source, contentLength);
                      responseBody = new RealResponseBody(contentType, contentLength, new SourceBuffer(responseSource), 0);
                  } catch (IOException e) {
                      exchange.trackFailure(e);
                      throw e;
                  }
                  bodyBuilder.body = responseBody;
                  finalResponse = bodyBuilder.build();
              }
              Request sentRequest = finalResponse.request;
              // A Connection header equal to "close" in any letter case, on the request or the
              // response, stops new exchanges on this connection.
              if ("close".equalsIgnoreCase(sentRequest.headers.get("Connection")) || "close".equalsIgnoreCase(Response.header(finalResponse, "Connection"))) {
                  codec.getConnection().noNewExchanges();
              }
              // 204 and 205 must carry no body. A positive body length raises ProtocolException;
              // for example, 204 with length 12 gives "HTTP 204 had non-zero Content-Length: 12".
              if (code == 204 || code == 205) {
                  ResponseBody body = finalResponse.body;
                  if ((body != null ? body.contentLength() : -1L) > 0L) {
                      ResponseBody currentBody;
                      throw new ProtocolException(new StringBuilder("HTTP ").append(code)
                              .append(" had non-zero Content-Length: ")
                              .append((currentBody = finalResponse.body) != null ? Long.valueOf(currentBody.contentLength()) : missingLength).toString());
                  }
              }
              return finalResponse;
          } catch (IOException e) {
              // If sending had already failed, the send error is the one thrown, carrying this
              // read error as suppressed.
              if (sendRequestException != null) {
                  ExceptionUtils.addSuppressed(sendRequestException, e);
                  throw sendRequestException;
              }
              throw e;
          }
      } catch (Throwable thrown) {
          // Every throwable, checked or not, leaves unchanged through rethrow, so intercept needs
          // no throws clause.
          throw rethrow(thrown);
      }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
