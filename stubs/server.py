#!/usr/bin/env python3
"""Stand-in for the servers the app calls and can't reach from here: the cricket scores API
(scores-api.example, scores.example) and the maker's app list (appservice.example).

python3 stubs/server.py [--port N] [--data FILE]   (port 0 takes a free port; the port is printed)

The app reaches it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N), so each request line
holds the full URL; it answers by the path. The data file is read anew on every request and every answer is
computed from it: one line of JSON whose values are all strings, "null" meaning none.
"""
import argparse
import hashlib
import html
import json
import os
import struct
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

PLAYER_NULL = {'Name': 'null', 'Run': 'null', 'Ball': 'null', 'Four': 'null', 'Six': 'null', 'StrikeRate': 'null'}
BOWLER_NULL = {'Name': 'null', 'Over': 'null', 'Maiden': 'null', 'Run': 'null', 'Wicket': 'null', 'ECO': 'null'}


def rate(runs, balls, per):
    return '%.2f' % (runs * per / balls) if balls else '0.00'


def overs(balls):
    return '%d.%d' % (balls // 6, balls % 6)


def deliveries(innings):
    return [b for b in innings['balls'] if 'event' not in b]


def batsman(balls, name):
    mine = [b['runs'] for b in balls if b['batsman'] == name]
    return {'Name': name, 'Run': str(sum(mine)), 'Ball': str(len(mine)), 'Four': str(mine.count(4)),
            'Six': str(mine.count(6)), 'StrikeRate': rate(sum(mine), len(mine), 100)}


def bowler(balls, name):
    mine = [(i, b) for i, b in enumerate(balls) if b['bowler'] == name]
    runs = sum(b['runs'] for _, b in mine)
    by_over = {}
    for i, b in mine:
        by_over.setdefault(i // 6, []).append(b['runs'])
    maidens = sum(1 for r in by_over.values() if len(r) == 6 and sum(r) == 0)
    return {'Name': name, 'Over': overs(len(mine)), 'Maiden': str(maidens), 'Run': str(runs),
            'Wicket': str(sum(1 for _, b in mine if b.get('out'))), 'ECO': rate(runs, len(mine), 6)}


def suffixed(figures, suffix):
    return {k + suffix: v for k, v in figures.items()}


def current(match):
    return match['innings'][-1] if match['innings'] else {'team': 'null', 'balls': []}


def other_team(match, team_id):
    return match['team2']['id'] if match['team1']['id'] == team_id else match['team1']['id']


def match_list(data, form):
    out = []
    for m in data['matches']:
        if m['status'] != form.get('Status'):
            continue
        started = any(deliveries(i) for i in m['innings'])
        batting = current(m)['team'] if started else 'null'
        out.append({'MatchId': m['id'], 'MatchNumber': m['number'], 'Team1': m['team1']['name'], 'Team2': m['team2']['name'],
                    'Team1Img': m['team1']['image'], 'Team2Img': m['team2']['image'], 'Team1Id': m['team1']['id'],
                    'Team2Id': m['team2']['id'], 'GroundDetail': m['ground'], 'Date': m['date'], 'BatsmanTeamId': batting,
                    'BowlerTeamId': other_team(m, batting) if started else 'null', 'MatchType': m['type']})
    return {'MatchList': out}


def match_score(m):
    innings = current(m)
    balls = deliveries(innings)
    n, runs = len(balls), sum(b['runs'] for b in balls)
    items = innings['balls']
    if items and 'event' in items[-1]:
        status = items[-1]['event']
    else:
        status = 'null' if not n else 'Over completed' if n % 6 == 0 else 'Ball start'
    ends = list(range(10, 51, 10)) if m['type'] == 'ODI' else [6, 10, 15, 20]
    end = next((e for e in ends if e * 6 > n), ends[-1])
    remain = end * 6 - n
    session_run = runs + (round(runs * remain / n) if n else 0)
    names = {m['team1']['id']: m['team1']['name'], m['team2']['id']: m['team2']['name']}
    target = caption = 'null'
    if len(m['innings']) > 1:
        target = sum(b['runs'] for b in deliveries(m['innings'][0])) + 1
        caption = '%s need %d runs in %d balls' % (names[innings['team']], target - runs, ends[-1] * 6 - n)
    rates = m.get('rates') or ['null', 'null']
    return {'BattingTeam': names.get(innings['team'], 'null'), 'Wicket': str(sum(1 for b in balls if b.get('out'))),
            'Overs': overs(n), 'CRR': rate(runs, n, 6), 'Score': '%d.%d' % (runs, n % 6),
            'Ball': ('W' if balls[-1].get('out') else str(balls[-1]['runs'])) if balls else 'null', 'Status': status,
            'Target': str(target), 'MatchCaption': caption, 'SessionOver': str(end), 'SessionReminBall': str(remain),
            'SessionRun': str(session_run), 'SessionReminRun': str(session_run - runs),
            'MarketRateT1': rates[0], 'MarketRateT2': rates[1], 'Favorite': m.get('favorite', 'null')}


def bats_bowl(m):
    balls = deliveries(current(m))
    last = balls[-1] if balls else None
    p1 = batsman(balls, last['batsman']) if last and not last.get('out') else PLAYER_NULL
    p2 = batsman(balls, last['nonstriker']) if last else PLAYER_NULL
    b1 = bowler(balls, last['bowler']) if last else BOWLER_NULL
    return {**suffixed(p1, 'P1'), **suffixed(p2, 'P2'), **suffixed(b1, 'B1')}


def comments(m):
    out = []
    for innings in m['innings']:
        for i, b in enumerate(deliveries(innings)):
            text = '<b>%d.%d</b> %s to %s, %s, %s' % (i // 6, i % 6 + 1, b['bowler'], b['batsman'],
                                                     'OUT' if b.get('out') else b['runs'], b['text'])
            out.append({'Comment': html.escape(text)})
    return {'Comments': out[::-1]}


def score_card(m, form):
    balls = [b for i in m['innings'] if i['team'] == form.get('BatsmanTeamId') for b in deliveries(i)]
    batsmen, bowlers = [], []
    for b in balls:
        batsmen += [p for p in (b['batsman'], b['nonstriker']) if p not in batsmen]
        bowlers += [b['bowler']] if b['bowler'] not in bowlers else []
    return {'BatsmanList': [batsman(balls, p) for p in batsmen], 'BowlerList': [bowler(balls, p) for p in bowlers]}


def png(path):
    rgb = hashlib.md5(path.encode()).digest()[:3]
    size = 16
    raw = (b'\0' + rgb * size) * size

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):
    data_file = None

    def answer(self, body, kind='application/json', code=200):
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        path = urlsplit(self.path).path
        if path.endswith('.png'):
            self.answer(png(path), 'image/png')
        else:
            self.answer(b'not found\n', 'text/plain', 404)

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode()
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        with open(self.data_file) as f:
            data = json.load(f)
        path = urlsplit(self.path).path
        name = path.rsplit('/', 1)[-1]
        match = next((m for m in data['matches'] if m['id'] == form.get('mid')), None)
        if path.endswith('/app_link/prankmaniya_apps_splash'):
            out = {'Apps': [{'Name': a['name'], 'Icon': a['icon'], 'Package': a['package']}
                            for a in data['apps'] if a['id'] != form.get('app_id')]}
        elif name == 'PMatchList':
            out = match_list(data, form)
        elif match and name == 'PMatchScore':
            out = match_score(match)
        elif match and name == 'PCurrentBatsBowl':
            out = bats_bowl(match)
        elif match and name == 'PComments':
            out = comments(match)
        elif match and name == 'PScoreCard':
            out = score_card(match, form)
        else:
            return self.answer(b'not found\n', 'text/plain', 404)
        self.answer(json.dumps(out).encode() + b'\n')

    def log_message(self, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--port', type=int, default=8080)
    parser.add_argument('--data', default=os.path.join(os.path.dirname(os.path.abspath(__file__)), 'cricket.json'))
    args = parser.parse_args()
    Handler.data_file = args.data
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
