package oid;

import udb3.u17d7_2;

public interface OidConstants {

    /**
     * The four constants below are derived from rootOid with arcs 110 to 113.
     */
    u17d7_2 rootOid = new u17d7_2("1.3.101");

    u17d7_2 oidChild110 = rootOid.ᴇ("110").ન();

    u17d7_2 oidChild111 = rootOid.ᴇ("111").ન();

    u17d7_2 oidChild112 = rootOid.ᴇ("112").ન();

    u17d7_2 oidChild113 = rootOid.ᴇ("113").ન();
}
