/*
 * Resolves hostnames for OkHttp with the system resolver, returning all addresses with IPv4 ones
 * ahead of IPv6.
 */
package com.fast.association.api;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {


    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            List<InetAddress> resultList = new ArrayList<>();
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                // Inserting at index 0 puts IPv4 first but reverses their order: v4a, v6, v4b
                // becomes v4b, v4a, v6.
                if (inetAddress instanceof Inet4Address) {
                    // 优先使用ipv4
                    resultList.add(0, inetAddress);

                } else {
                    resultList.add(inetAddress);
                }
            }

            return resultList;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
