#!/usr/bin/env python3
"""Adds to left-out.txt every source file that refers to a name declared only in a left-out file (directly or
through others), so that left-out.sh needs fewer builds. A reference is an import of the name, a fully
qualified use, or a use of the simple name in the same package. Run from the project root."""
import os, re

ROOT = 'src/main/java'
DECL = re.compile(r'^(?:(?:public|internal|private|protected|abstract|final|open|data|sealed|enum|annotation|'
                  r'static|inline|value|fun|const|lateinit|inner)\s+)*(?:class|interface|object|enum|typealias|'
                  r'@interface|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', re.M)


def main():
    left = [l.strip() for l in open('left-out.txt') if l.strip()]
    out = set(left)
    files, pkg, names, text = [], {}, {}, {}
    for d, _, fs in os.walk(ROOT):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(d, f), ROOT)
                files.append(rel)
                t = open(os.path.join(ROOT, rel), encoding='utf-8', errors='replace').read()
                t = re.sub(r'/\*.*?\*/|//[^\n]*', '', t, flags=re.S)
                text[rel] = t
                m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
                pkg[rel] = m.group(1) if m else ''
                ns = set(DECL.findall(t)) if rel.endswith('.kt') else set(
                    re.findall(r'^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface)\s+(\w+)', t, re.M))
                ns.add(os.path.splitext(os.path.basename(rel))[0])
                names[rel] = ns
    # names declared by files in the build: a name declared in the build too is no reason to leave a file out
    def built_names():
        s = set()
        for r in files:
            if r not in out:
                s |= {(pkg[r], n) for n in names[r]}
        return s
    changed = True
    while changed:
        changed = False
        built = built_names()
        gone = {}
        for r in out:
            if r in pkg and '/R$' not in '/' + r:  # the generated R stands for the left-out R$*.java
                for n in names[r]:
                    if (pkg[r], n) not in built:
                        gone.setdefault(pkg[r], set()).add(n)
        if not gone:
            break
        pats = {p: re.compile(r'\b(' + '|'.join(sorted(map(re.escape, ns))) + r')\b') for p, ns in gone.items()}
        qual = re.compile(r'\b(' + '|'.join(re.escape(p) + r'\.(?:' + '|'.join(map(re.escape, ns)) + r')'
                                           for p, ns in gone.items() if p) + r')\b')
        for r in files:
            if r in out:
                continue
            t = text[r]
            hit = (pkg[r] in pats and pats[pkg[r]].search(t)) or qual.search(t)
            if not hit:
                # wildcard imports of a package with gone names
                for p in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)\.\*', t, re.M):
                    if p in pats and pats[p].search(t):
                        hit = True
                        break
            if hit:
                out.add(r)
                changed = True
    with open('left-out.txt', 'w') as f:
        f.write(''.join(x + '\n' for x in sorted(out)))
    print('cascade: %d -> %d files left out' % (len(left), len(out)))


main()
