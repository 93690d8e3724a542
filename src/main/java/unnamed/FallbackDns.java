/*
 * Resolves hostnames with a default resolver first and, when enabled, falls back to DNS-over-HTTPS
 * against dns.google. The outcome of each attempt is recorded in lastResult. The constructor
 * builds the DoH client from the given HTTP client, using a bootstrap resolver made from the DoH
 * host and two fixed addresses. Results from either path pass through interleaveAddresses.
 * lastResult is overwritten on every lookup, so it reflects only the latest call.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public final class FallbackDns implements Dns {

   /**
    * When false, a default-DNS UnknownHostException is rethrown without trying DoH.
    */
   public final boolean useFallback;
   public final Dns defaultDns;
   public final HttpClient client;
   public final Dns dohDns;
   /**
    * Starts as NEVER_TRIED; every lookup path writes it before returning or throwing.
    */
   public DnsStatus lastResult;

   /**
    * Mask bit 2 replaces the passed defaultDns with Dns.SYSTEM, and bit 4 replaces client with a
    * freshly built HttpClient, so the caller's values for those arguments are ignored. For
    * example, mask 6 ignores both; mask 0 keeps both.
    */
   public FallbackDns(boolean useFallback, Dns defaultDns, HttpClient client, int mask) throws UnknownHostException {
      Dns systemDns = Dns.SYSTEM;
      if ((mask & 2) != 0) {
         defaultDns = systemDns;
      }

      if ((mask & 4) != 0) {
         HttpClientBuilder clientBuilder = new HttpClientBuilder();
         client = new HttpClient(clientBuilder);
      }

      ParamsBuilder urlBuilder = new ParamsBuilder();
      urlBuilder.parse(null, "https://dns.google/dns-query");
      RequestUrlHolder url = urlBuilder.build();
      // getByName with literal IP text parses it without a network query, but the call still
      // declares UnknownHostException, which this constructor passes on.
      InetAddress[] bootstrapAddresses = new InetAddress[]{InetAddress.getByName("8.8.4.4"), InetAddress.getByName("8.8.8.8")};
      List bootstrapList = ArrayUtils.asList(bootstrapAddresses);
      HttpClientBuilder dohBuilder = client.newBuilder();
      MediaType mediaType = DohDns.MEDIA_TYPE;
      Dns bootstrapDns;
      if (bootstrapList != null) {
         bootstrapDns = new SessionToken(url.host, 0, bootstrapList);
      } else {
         bootstrapDns = systemDns;
      }

      dohBuilder.dns(bootstrapDns);
      DohDns doh = new DohDns(new HttpClient(dohBuilder), url);
      this.useFallback = useFallback;
      this.defaultDns = defaultDns;
      this.client = client;
      this.dohDns = doh;
      this.lastResult = DnsStatus.NEVER_TRIED;
   }

   // Alternates IPv6 and IPv4 addresses, starting with the family of the first one
   public static List interleaveAddresses(List ips) {
      // The major number comes from the literal "4.9.3". If it parses to 5 or more, the list is
      // returned unchanged; an unparsable prefix counts as 0.
      Integer major = StringsKt.toIntOrNull(StringUtils2.substringBefore("4.9.3", '.'));
      int majorVersion;
      if (major != null) {
         majorVersion = major.intValue();
      } else {
         majorVersion = 0;
      }

      if (majorVersion >= 5) {
         return ips;
      }

      // Splits the input into IPv6, IPv4 and other addresses, keeping each group's original order.
      ArrayList ipv6List = new ArrayList();
      for (Object ip : ips) {
         if (ip instanceof Inet6Address) {
            ipv6List.add(ip);
         }
      }

      AddressQueue ipv6Queue = new AddressQueue(ipv6List);
      ArrayList ipv4List = new ArrayList();
      for (Object ip : ips) {
         if (ip instanceof Inet4Address) {
            ipv4List.add(ip);
         }
      }

      AddressQueue ipv4Queue = new AddressQueue(ipv4List);
      ArrayList others = new ArrayList();
      for (Object ip : ips) {
         if (!(ip instanceof Inet6Address) && !(ip instanceof Inet4Address)) {
            others.add(ip);
         }
      }

      // Interleaving happens only when both families are present; otherwise the input list is
      // returned as is.
      if (!ipv6Queue.isEmpty() && !ipv4Queue.isEmpty()) {
         Object first = null;
         for (Object ip : ips) {
            if (ip instanceof Inet6Address || ip instanceof Inet4Address) {
               first = ip;
               break;
            }
         }

         // The first IP address in the input decides which family leads each pair. For example,
         // [v6a, v4a, v4b, v6b] becomes [v6a, v4a, v6b, v4b]. [v4a, v4b, v4c, v6a] becomes [v4a,
         // v6a, v4b, v4c], because once one queue empties, the rest of the other follows in order.
         boolean ipv6First = first instanceof Inet6Address;
         ArrayList result = new ArrayList(ips.size());

         while (!ipv6Queue.isEmpty() || !ipv4Queue.isEmpty()) {
            if (ipv6First) {
               InetAddress ipv6 = (InetAddress)ipv6Queue.removeFirstOrNull();
               if (ipv6 != null) {
                  result.add(ipv6);
               }

               InetAddress ipv4 = (InetAddress)ipv4Queue.removeFirstOrNull();
               if (ipv4 != null) {
                  result.add(ipv4);
               }
            } else {
               InetAddress ipv4 = (InetAddress)ipv4Queue.removeFirstOrNull();
               if (ipv4 != null) {
                  result.add(ipv4);
               }

               InetAddress ipv6 = (InetAddress)ipv6Queue.removeFirstOrNull();
               if (ipv6 != null) {
                  result.add(ipv6);
               }
            }
         }

         // Addresses of neither family go at the end.
         result.addAll(others);
         return result;
      }

      return ips;
   }

   @Override
   public final List lookup(String hostname) throws UnknownHostException {
      try {
         // A success via the default resolver records SUCCEEDED_WITH_DEFAULT_DNS.
         List addresses = interleaveAddresses(this.defaultDns.lookup(hostname));
         this.lastResult = DnsStatus.SUCCEEDED_WITH_DEFAULT_DNS;
         return addresses;
      } catch (UnknownHostException ex) {
         if (!this.useFallback) {
            this.lastResult = DnsStatus.FAILED_AFTER_DEFAULT_DNS;
            throw ex;
         } else {
            AppLogger.logWarn("Failed to resolve " + hostname + " using default DNS. Trying fallback DNS.");

            try {
               List result = interleaveAddresses(this.dohDns.lookup(hostname));
               this.lastResult = DnsStatus.SUCCEEDED_WITH_FALLBACK_DNS;
               return result;
            } catch (UnknownHostException ex2) {
               AppLogger.logWarn("Failed to resolve " + hostname + " using fallback DNS.");
               this.lastResult = DnsStatus.FAILED_AFTER_FALLBACK_DNS;
               throw ex2;
            } catch (Throwable e) {
               AppLogger.logError("Failed to DNS fallback lookup " + hostname + " by " + e);
               this.lastResult = DnsStatus.FAILED_AFTER_FALLBACK_DNS;
               return EmptyList.INSTANCE;
            }
         }
      } catch (Throwable e) {
         AppLogger.logError("Failed to DNS lookup " + hostname + " by " + e);
         this.lastResult = DnsStatus.FAILED_AFTER_DEFAULT_DNS;
         return EmptyList.INSTANCE;
      }
   }
}
