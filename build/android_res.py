#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
puts their classes on the class path (target/classes), links the app's res/ and theirs with Debian's aapt
into target/resources.ap_ and R.java, writes each library's R class from its R.txt with the merged ids,
and writes Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
work = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN_R = {'androidx.lifecycle.runtime', 'androidx.lifecycle.viewmodel.savedstate', 'com.pelvivel.thread'}


def fix_values(text):
    """aapt1 reads an older resource syntax than the AARs are written in."""
    text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<dimen name=("[^"]*")>(-?[0-9.]+%)</dimen>',
                  r'<item type="dimen" name=\1 format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def unpack():
    libs = []
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for c in jar.namelist():
                            dest = os.path.join(classes, c)
                            if c.endswith('/') or os.path.exists(dest):
                                continue
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, 'wb') as f:
                                f.write(jar.read(c))
            res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            symbols = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
            out = os.path.join(work, name[:-4])
            if res:
                shutil.rmtree(out, ignore_errors=True)
                for e in res:
                    dest = os.path.join(out, e)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(e)
                    if e.endswith('.xml'):
                        text = data.decode('utf-8')
                        if '/values' in e:
                            text = fix_values(text)
                        elif '/layout' in e:
                            text = text.replace('"@id/', '"@+id/')
                        data = text.encode('utf-8')
                    with open(dest, 'wb') as f:
                        f.write(data)
            libs.append((package, os.path.join(out, 'res') if res else None, symbols))
    return libs


def parse_symbols(text):
    out = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(package, names, merged):
    lines = ['package %s;' % package, '', 'public final class R {']
    by_type = {}
    for (rtype, name) in names:
        if (rtype, name) in merged:
            by_type.setdefault(rtype, []).append((name, merged[(rtype, name)]))
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name, (jtype, value) in sorted(by_type[rtype]):
            lines.append('    public static %s %s = %s;' % (jtype, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    libs = unpack()
    os.makedirs(gen, exist_ok=True)
    symbols_dir = os.path.join(target, 'r-txt')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-S', os.path.join(base, 'src/main/res')]
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
            '--output-text-symbols', symbols_dir]
    subprocess.run(cmd, check=True)
    with open(os.path.join(symbols_dir, 'R.txt')) as f:
        merged = parse_symbols(f.read())
    done = set(OWN_R) | {'com.lorrotro.sweetchat'}
    for package, _, symbols in libs:
        if package in done or not symbols:
            continue
        done.add(package)
        write_r(package, parse_symbols(symbols).keys(), merged)
    # the emoji files import their own R class; it names resources of this app's res/
    emoji = set()
    for root, _, files in os.walk(os.path.join(base, 'src/main/java/com/velvaza')):
        for name in files:
            with open(os.path.join(root, name), encoding='utf-8') as f:
                emoji |= set(re.findall(r'\bR\.(\w+)\.(\w+)', f.read()))
    write_r('com.velvaza.emojilibrary', emoji, merged)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lorrotro.sweetchat\n'
                % (os.path.join(base, 'src/main/AndroidManifest.xml'), os.path.join(target, 'resources.ap_')))


if __name__ == '__main__':
    main()
