#!/usr/bin/env python3
"""Developer tool: finds which files of src/main/java compile now and writes the rest into the pom's
exclusion list (between <!-- exclude:begin --> and <!-- exclude:end -->).
Run after `mvn generate-sources` (which links the resources and unpacks the AARs):
    python3 build/exclusions.py [--dry]
target/exclusion-errors.txt keeps javac's errors, target/exclusion-reasons.txt why each file is out
(its own errors, or the excluded class it uses).
It runs javac on everything not excluded, drops each file with an error (and the files that import a dropped
class), and repeats until the rest compiles."""
import os, re, subprocess, sys, tempfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(base, 'src', 'main', 'java')
os.chdir(base)


def classpath():
    out = os.path.join(tempfile.gettempdir(), 'sweetchat-cp.txt')
    subprocess.run(['mvn', '-q', '-B', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                    '-Dmdep.includeScope=compile'], check=True, stdout=subprocess.DEVNULL)
    with open(out) as f:
        jars = [j for j in f.read().strip().split(':') if not j.endswith('.aar')]
    return ':'.join([os.path.join(base, 'target', 'classes')] + jars)


def java_files(root):
    for d, _, files in os.walk(root):
        for n in files:
            if n.endswith('.java'):
                yield os.path.relpath(os.path.join(d, n), base)


def class_of(path):
    rel = os.path.relpath(os.path.join(base, path), src)
    return rel[:-5].replace(os.sep, '.')


def dependants(dropped, files, texts, reasons):
    """Files that import a dropped class or name it from its own package."""
    names = {class_of(p) for p in dropped}
    out = set()
    for p in files:
        t = texts[p]
        pkg = class_of(p).rsplit('.', 1)[0]
        for c in names:
            cpkg, simple = c.rsplit('.', 1)
            if ('import ' + c + ';') in t or (('import ' + cpkg + '.*;') in t and re.search(r'\b%s\b' % simple, t)) \
                    or (cpkg == pkg and re.search(r'\b%s\b' % simple, t)):
                out.add(p)
                reasons[p] = c
                break
    return out


def main():
    cp = classpath()
    main_files = sorted(java_files(src))
    other = sorted(java_files('stubs')) + sorted(java_files(os.path.join('target', 'generated-sources', 'r')))
    texts = {p: open(p, encoding='utf-8', errors='replace').read() for p in main_files}
    excluded = set()
    reasons = {}
    out = tempfile.mkdtemp()
    open(os.path.join('target', 'exclusion-errors.txt'), 'w').close()
    while True:
        files = [p for p in main_files if p not in excluded]
        r = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-XDshould-stop.ifError=FLOW',
                            '-Xmaxerrs', '1000000', '-d', out, '-cp', cp] + files + other,
                           capture_output=True, text=True)
        with open(os.path.join('target', 'exclusion-errors.txt'), 'a') as log:
            log.write(r.stderr)
        bad = set()
        for line in r.stderr.splitlines():
            m = re.match(r'^(\S+\.java):\d+: error:', line)
            if m:
                p = os.path.relpath(os.path.abspath(m.group(1)), base)
                if p in texts:
                    bad.add(p)
                    reasons[p] = 'own errors'
                else:
                    print('error outside src/main/java:', line)
        if not bad:
            if r.returncode != 0:
                print(r.stderr[-3000:])
                sys.exit(1)
            break
        print('excluding', len(bad), 'files with errors')
        new = set(bad)
        while new:
            excluded |= new
            new = dependants(new, [p for p in main_files if p not in excluded], texts, reasons) - excluded
        print('excluded now', len(excluded), 'of', len(main_files))
    with open(os.path.join('target', 'exclusion-reasons.txt'), 'w') as f:
        for p in sorted(excluded):
            f.write('%s\t%s\n' % (p, reasons.get(p, '')))
    if '--dry' in sys.argv:
        print('compiles:', len(main_files) - len(excluded), 'excluded:', len(excluded), '(dry run: pom unchanged)')
        return
    pom = open('pom.xml').read()
    lines = ''.join('            <exclude>%s</exclude>\n' % os.path.relpath(p, src).replace('$', '?') for p in sorted(excluded))
    pom = re.sub(r'(<!-- exclude:begin -->\n).*?(\s*<!-- exclude:end -->)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2),
                 pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('compiles:', len(main_files) - len(excluded), 'excluded:', len(excluded))


if __name__ == '__main__':
    main()
