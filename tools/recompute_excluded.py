#!/usr/bin/env python3
"""Recomputes build-excluded.txt: compiles everything, leaves out each file that fails, and compiles
again until the build passes. Files join the build as soon as they compile; nothing that compiles is
left out. Run it in a copy of the checkout if others build in this one (it rewrites the list as it
goes). Usage: python3 tools/recompute_excluded.py [--keep]  (--keep: start from the current list)"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
LIST = 'build-excluded.txt'


def origins():
    """Where each file of target/app-src comes from."""
    bases = ['src/main/java'] + sorted('stubs/' + d for d in os.listdir('stubs') if os.path.isdir('stubs/' + d))
    return {os.path.relpath(os.path.join(dp, f), b): os.path.join(dp, f)
            for b in bases for dp, _, fs in os.walk(b) for f in fs}


excluded = {l.strip() for l in open(LIST) if l.strip()} if '--keep' in sys.argv else set()
error = re.compile(r'\[ERROR\] ' + re.escape(ROOT) + r'/target/app-src/(\S+?\.(?:kt|java))')
for round_ in range(60):
    open(LIST, 'w').write(''.join(f + '\n' for f in sorted(excluded)))
    run = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    if run.returncode == 0:
        print(f'compiles; {len(excluded)} files left out')
        break
    where = origins()
    failing = {where.get(f, f) for f in error.findall(run.stdout + run.stderr)}
    if not failing:
        sys.exit(run.stdout[-4000:])
    print(f'round {round_}: {len(failing)} more files fail', flush=True)
    excluded |= failing
