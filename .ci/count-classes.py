#!/usr/bin/env python3
"""Prints how many of the first commit's classes the last build compiled (run after the build, from the project root)."""
import os, re, subprocess

first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
files = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], capture_output=True, text=True).stdout.split()
decl = re.compile(r'^(?:public |internal |private |protected |abstract |final |open |sealed |data |enum |annotation |inline |value |fun )*'
                  r'(?:class|interface|enum|object|@interface) +(\w+)', re.M)
classes, compiled_files = set(), 0
for f in files:
    text = subprocess.run(['git', 'show', f'{first}:{f}'], capture_output=True, text=True, errors='replace').stdout
    pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    path = pkg.group(1).replace('.', '/') + '/' if pkg else ''
    names = set(decl.findall(text))
    if f.endswith('.kt') and re.search(r'^(?:fun|val|var|inline fun|private fun|internal fun) ', text, re.M):
        names.add(re.sub(r'\.\d+$', '', os.path.basename(f)[:-3]) + 'Kt')  # a numbered piece X.2.kt now stands in X.kt
    found = {path + n for n in names}
    classes |= found
    if any(os.path.exists(f'target/classes/{c}.class') for c in found):
        compiled_files += 1
done = sum(os.path.exists(f'target/classes/{c}.class') for c in classes)
print(f'first-commit classes compiled: {done} of {len(classes)} ({100 * done / max(len(classes), 1):.1f}%); '
      f'source files with a compiled class: {compiled_files} of {len(files)}')
