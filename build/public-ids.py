#!/usr/bin/env python3
"""Writes <out>/values/public.xml: the ids that the first commit's R$*.java files (kept as the resource
inventory, left out of the build) give the project's resources, for each such resource that src/main/res holds,
so that aapt keeps those numeric ids."""
import os, re, sys

src, res, out = sys.argv[1], sys.argv[2], sys.argv[3]
defined = set()
for d in os.listdir(res):
    typ = d.split('-')[0]
    path = os.path.join(res, d)
    for f in os.listdir(path):
        if typ == 'values':
            text = open(os.path.join(path, f), encoding='utf-8').read()
            for t, n in re.findall(r'<(\w+)[^>]*\bname="([^"]+)"', text):
                if t == 'item':
                    m = re.search(r'<item[^>]*type="(\w+)"[^>]*name="%s"' % re.escape(n), text)
                    t = m.group(1) if m else t
                defined.add((t, n))
        else:
            defined.add((typ, f.split('.')[0]))
entries = {}
for root, _, files in os.walk(src):
    for f in files:
        m = re.match(r'R\$(\w+)\.java$', f)
        if not m:
            continue
        typ = m.group(1)
        text = open(os.path.join(root, f), encoding='utf-8').read()
        for n, v in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)', text) + re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+);', text):
            if (typ, n) in defined:
                entries[(typ, n)] = v.lower()
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n), v in sorted(entries.items(), key=lambda e: e[1]):
        o.write('  <public type="%s" name="%s" id="%s"/>\n' % (t, n, v))
    o.write('</resources>\n')
