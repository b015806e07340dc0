#!/usr/bin/env python3
"""Which files the program reaches from the manifest's components (rough: imports + same-package names).
Prints reachable files that have errors in target-gaps.txt. Usage: reach.py (in repo root, after gaps.py)."""
import os, re, sys
root = os.getcwd()
files = {}
for base in ('src/main/java', 'unbuilt', 'stubs'):
    for d, _, fs in os.walk(os.path.join(root, base)):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                p = os.path.join(d, f); files[os.path.relpath(p, root)] = open(p, errors='replace').read()
byfqn, bypkg = {}, {}
info = {}
for rel, s in files.items():
    m = re.search(r'^package\s+([\w.]+)', s, re.M); pkg = m.group(1) if m else ''
    names = set(re.findall(r'\b(?:class|interface|object)\s+(\w+)', s)) | {os.path.basename(rel).split('.')[0]}
    info[rel] = (pkg, names)
    for n in names:
        byfqn.setdefault(pkg + '.' + n, set()).add(rel); bypkg.setdefault((pkg, n), set()).add(rel)
    if rel.endswith('.kt'):
        for fn in re.findall(r'^(?:@\w+\s+)*(?:internal\s+|public\s+)?fun\s+(?:[\w.<>?]+\.)?(\w+)\s*\(', s, re.M):
            byfqn.setdefault(pkg + '.' + fn, set()).add(rel)
def deps(rel):
    s = files[rel]; pkg, _ = info[rel]; out = set()
    for imp in re.findall(r'^import\s+(?:static\s+)?([\w.]+)', s, re.M):
        parts = imp.split('.')
        for k in range(len(parts), 0, -1):
            q = '.'.join(parts[:k])
            if q in byfqn: out |= byfqn[q]; break
    for tok in set(re.findall(r'\b([A-Z]\w*)\b', s)):
        out |= bypkg.get((pkg, tok), set())
    for q in set(re.findall(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)', s)):
        out |= byfqn.get(q, set())
    out.discard(rel); return out
man = open(os.path.join(root, 'src/main/AndroidManifest.xml')).read()
roots = set()
for n in re.findall(r'android:(?:name|targetActivity)="([\w.$]+)"', man):
    if n.startswith('.'): n = 'diary.journal.lock.mood.daily' + n
    roots |= byfqn.get(n, set())
roots |= byfqn.get('diary.journal.lock.mood.daily.util.MyAppGlideModule', set())
seen, todo = set(), list(roots)
while todo:
    r = todo.pop()
    if r in seen: continue
    seen.add(r); todo.extend(deps(r) - seen)
errs = {}
if os.path.exists('target-gaps.txt'):
    for l in open('target-gaps.txt'):
        m = re.match(r'== (\S+) \((\d+)\)', l)
        if m: errs[m.group(1)] = int(m.group(2))
un = [r for r in seen if r.startswith('unbuilt/')]
print('reachable: %d files (%d in unbuilt), roots %d' % (len(seen), len(un), len(roots)))
for r in sorted(seen, key=lambda r: -errs.get(r, 0)):
    if errs.get(r): print('%5d %s' % (errs[r], r))
if '-v' in sys.argv:
    for r in sorted(un): print('   ', r)
