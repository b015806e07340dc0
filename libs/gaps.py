#!/usr/bin/env python3
"""Gap listing for this repo (run in the repository root): runs `mvn -o compile` (src into target/classes), then `mvn -o -Punbuilt compile`,
and prints real errors per file. Java errors that name a class/package defined only in unbuilt/*.kt are dropped
(javac in the profile can't see unbuilt Kotlin). Usage: gaps.py [--no-build] [--src] [path-substring ...]
(--src: also rebuild src/ first, when src changed; done anyway when app/target/classes is missing)
Writes the full table to target-gaps.txt in the repo root (untracked)."""
import os, re, subprocess, sys
root = os.getcwd()
args = [a for a in sys.argv[1:] if not a.startswith('--')]
if '--no-build' not in sys.argv:
    if '--src' in sys.argv or not os.path.isdir(os.path.join(root, 'app/target/classes/text')):
        subprocess.run('mvn -B -q -o compile > /tmp/gaps-src-%d.log 2>&1' % os.getpid(), shell=True, cwd=root)
    subprocess.run('mvn -B -q -o -Punbuilt compile > gaps.log 2>&1', shell=True, cwd=root)
log = open(os.path.join(root, 'gaps.log'), errors='replace').read().splitlines()
# names defined in unbuilt kotlin
ktnames, ktpkgs = set(), set()
for d, _, fs in os.walk(os.path.join(root, 'unbuilt')):
    for f in fs:
        if f.endswith('.kt'):
            p = os.path.join(d, f)
            src = open(p, errors='replace').read()
            m = re.search(r'^package\s+([\w.]+)', src, re.M)
            pkg = m.group(1) if m else ''
            ktpkgs.add(pkg)
            for n in re.findall(r'^\s*(?:(?:private|internal|public|abstract|open|sealed|data|enum|annotation|inner|final|fun)\s+)*(?:class|object|interface)\s+(\w+)', src, re.M):
                ktnames.add(n)
            ktnames.add(f[:-3])
errs = {}
i = 0
jre = re.compile(r'^\[ERROR\] (/\S+\.java):\[(\d+),(\d+)\] (.*)')
kre = re.compile(r'^\[ERROR\] (/\S+\.kt): \((\d+), (\d+)\) (.*)')
while i < len(log):
    l = log[i]
    m = jre.match(l)
    if m:
        f, ln, col, msg = m.groups()
        extra = []
        j = i + 1
        while j < len(log) and log[j].startswith('  '):
            extra.append(log[j].strip()); j += 1
        i = j
        noise = False
        pm = re.match(r'package ([\w.]+) does not exist', msg)
        if pm and (pm.group(1) in ktpkgs or pm.group(1).split('.')[-1] in ktnames): noise = True
        for e in extra:
            sm = re.match(r'symbol:\s+(?:class|variable) (\w+)', e)
            if sm and sm.group(1) in ktnames: noise = True
            lm = re.match(r'location:\s+(?:class|interface|variable \w+ of type) ([\w.]+)', e)
            if lm and lm.group(1).split('.')[-1] in ktnames: noise = True
        if not noise:
            errs.setdefault(f, []).append('%s:%s %s %s' % (ln, col, msg, ' | '.join(extra)))
        continue
    m = kre.match(l)
    if m:
        f, ln, col, msg = m.groups()
        errs.setdefault(f, []).append('%s:%s %s' % (ln, col, msg))
    i += 1
scope = {}
scope_path = os.path.join(root, '..', 'shared', 'scope.tsv')
if not os.path.exists(scope_path):
    scope_path = '/work/shared/scope.tsv'
for l in open(scope_path):
    if l.startswith('#'): continue
    x = l.rstrip('\n').split('\t')
    if len(x) >= 3: scope[x[0]] = (x[1], x[2])
def tag(rel):
    k = rel.split('/', 1)[1] if rel.startswith(('unbuilt/', 'src/main/java/')) else rel
    if rel.startswith('src/main/java/'): k = rel[len('src/main/java/'):]
    a, n = scope.get(k, ('new', ''))
    t = 'UNCALLED' if 'nothing in the first commit calls' in n else ('OUT' if 'may stay out' in n else '')
    return a, t
out = []
for f in sorted(errs, key=lambda f: -len(errs[f])):
    rel = os.path.relpath(f, root)
    a, t = tag(rel)
    out.append('== %s (%d) [%s%s]' % (rel, len(errs[f]), a, ' ' + t if t else ''))
    out.extend('   ' + e for e in errs[f])
open(os.path.join(root, 'target-gaps.txt'), 'w').write('\n'.join(out) + '\n')
tot = sum(len(v) for v in errs.values())
print('total errors: %d in %d files (kt: %d)' % (tot, len(errs), sum(len(v) for f, v in errs.items() if f.endswith('.kt'))))
by = {}
for f, v in errs.items():
    a, t = tag(os.path.relpath(f, root))
    k = a + (' ' + t if t else '')
    c = by.setdefault(k, [0, 0]); c[0] += 1; c[1] += len(v)
print('by area (files, errors): ' + ', '.join('%s %d/%d' % (k, v[0], v[1]) for k, v in sorted(by.items(), key=lambda x: -x[1][1])))
if args:
    for f in sorted(errs):
        rel = os.path.relpath(f, root)
        if any(a in rel for a in args):
            a, t = tag(rel)
            print('== %s (%d) [%s%s]' % (rel, len(errs[f]), a, ' ' + t if t else ''))
            for e in errs[f]: print('   ' + e)
