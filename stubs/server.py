#!/usr/bin/env python3
"""Stand-in for the app's server, which cannot be had here: a small HTTP server on this machine.

Serves from data.json: the app config by id, broadcast and video source schedule searches
(filtered by every query parameter), one broadcast by site and id, reverse geocoding (the
nearest place of a small table, within MAX_KM), placeholder posters and a small media file.
Usage: python3 stubs/server.py [port]   (default 8765, the port of bf_api_base_url)
"""
import json
import math
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
MAX_KM = 50
with open(os.path.join(HERE, 'data.json')) as f:
    DATA = json.load(f)


def matches(item, params):
    return all(str(item.get(key)) == value for key, value in params.items())


def km_between(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(a))


def geocode(lat, lon):
    near = [(km_between(lat, lon, p['lat'], p['lon']), p) for p in DATA['places']]
    near = [pair for pair in near if pair[0] <= MAX_KM]
    if not near:
        return {'results': []}
    place = min(near, key=lambda pair: pair[0])[1]
    parts = [('locality', place['city'], place['city']),
             ('administrative_area_level_1', place['region'], place['regionName']),
             ('country', place['country'], place['countryName']),
             ('postal_code', place['postalCode'], place['postalCode'])]
    return {'results': [{'address_components': [
        {'types': [kind, 'political'], 'short_name': short, 'long_name': long} for kind, short, long in parts]}]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        path = [part for part in url.path.split('/') if part]
        query = dict(parse_qsl(url.query))
        if path[:1] == ['files'] and len(path) == 2 and path[1] in os.listdir(os.path.join(HERE, 'files')):
            with open(os.path.join(HERE, 'files', path[1]), 'rb') as f:
                kind = 'image/png' if path[1].endswith('.png') else 'audio/wav'
                return self.reply(200, f.read(), kind)
        if path[:1] == ['appconfig'] and len(path) == 2:
            config = next((c for c in DATA['appConfigs'] if c['id'] == path[1]), None)
            return self.json(200, config) if config else self.json(404, {'message': 'No app config ' + path[1]})
        if path == ['broadcasts', 'search']:
            return self.json(200, {'broadcasts': [self.linked(b) for b in DATA['broadcasts'] if matches(b, query)]})
        if path[:1] == ['broadcasts'] and len(path) == 3:
            found = [b for b in DATA['broadcasts'] if b['siteId'] == path[1] and b['id'] == path[2]]
            return self.json(200, self.linked(found[0])) if found else \
                self.json(404, {'message': 'Broadcast %s of site %s was not found' % (path[2], path[1])})
        if path == ['videosourceschedules', 'search']:
            return self.json(200, {'videoSourceSchedules': [self.linked(s) for s in DATA['videoSourceSchedules']
                                                            if matches(s, query)]})
        if path == ['geocode'] and 'lat' in query and 'lon' in query:
            return self.json(200, geocode(float(query['lat']), float(query['lon'])))
        return self.json(404, {'message': 'Unknown path ' + url.path})

    def linked(self, item):
        """The item with its file names made into addresses on this server."""
        base = 'http://%s/files/' % self.headers.get('Host', 'localhost')
        return {k: base + v if k in ('posterUrl', 'streamUrl', 'imageUrl') else v for k, v in item.items()}

    def json(self, status, body):
        self.reply(status, json.dumps(body).encode(), 'application/json')

    def reply(self, status, body, kind):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('stand-in server on port %d' % port, flush=True)
    server.serve_forever()
