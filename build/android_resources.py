#!/usr/bin/env python3
"""Puts the AARs' classes on the class path and makes R and the binary resources with Debian's aapt (v1).

Usage: android_resources.py <build dir>. The AARs come from maven-dependency-plugin into <build dir>/aars.
The AARs' res folders are rewritten where aapt v1 can't read today's resource XML (see shared GUIDE).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes = os.path.join(target, 'classes')
test_libs = os.path.join(target, 'test-libs')
res_root = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'aapt')
apk = os.path.join(target, 'generated-resources', 'resources.ap_')
# Libraries whose res aapt can't merge with the others: their classes only, with their own R.
NO_RES = ('cn.pedant.SweetAlert', 'android.support.')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def rewrite(path, text, kind):
    if kind.startswith('values'):
        text = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', text)
        text = re.sub(r'<id name=("[^"]+")\s*>\s*</id>', r'<item type="id" name=\1/>', text)
        text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
        text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)

        def dedupe(m):
            seen, out = set(), []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr name="([^"]+)"', line)
                if a and a.group(1) in seen and line.strip().endswith('/>'):
                    continue
                if a:
                    seen.add(a.group(1))
                out.append(line)
            return '\n'.join(out)
        text = re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', dedupe, text)
    else:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return text


def split_aapt_attrs(folder, name, text):
    """Moves inline <aapt:attr> resources into files of their own."""
    n = 0
    kind = os.path.basename(folder).split('-')[0]
    pattern = re.compile(r'<aapt:attr name="([^"]+)">\s*([\s\S]*?)\s*</aapt:attr>')
    while True:
        m = pattern.search(text)
        if not m:
            return text
        n += 1
        child = '%s__%d' % (name, n)
        inner = m.group(2)
        if 'xmlns:android' not in inner.split('>', 1)[0]:
            inner = re.sub(r'^<(\S+)', r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"', inner, 1)
        with open(os.path.join(folder, child + '.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner + '\n')
        # the attribute goes on the element that holds the aapt:attr
        head = text[:m.start()]
        close = head.rfind('>')
        head = head[:close] + ' %s="@%s/%s"' % (m.group(1), kind, child) + head[close:]
        text = head + text[m.end():]


def prepare_res(aar, out):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if not entry.startswith('res/') or entry.endswith('/'):
                continue
            parts = entry.split('/')
            folder = parts[1]
            v = re.search(r'-v(\d+)$', folder)
            if v and int(v.group(1)) >= 30:
                continue
            dest = os.path.join(out, 'res', folder, parts[-1])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = z.read(entry)
            if entry.endswith('.xml'):
                text = rewrite(dest, data.decode('utf-8'), folder)
                if 'aapt:attr' in text:
                    text = split_aapt_attrs(os.path.dirname(dest), parts[-1][:-4], text)
                data = text.encode('utf-8')
            with open(dest, 'wb') as f:
                f.write(data)
    macros = {}
    for values in glob.glob(os.path.join(out, 'res', 'values*', '*.xml')):
        text = open(values, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2)
        if '<macro' in text:
            open(values, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
    if macros:
        for xml in glob.glob(os.path.join(out, 'res', '*', '*.xml')):
            text = open(xml, encoding='utf-8').read()
            new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], text)
            if new != text:
                open(xml, 'w', encoding='utf-8').write(new)


def unpack_classes(aar, dest, keep_r):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for jar in jars:
            tmp = os.path.join(target, 'tmp.jar')
            with open(tmp, 'wb') as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(tmp) as j:
                for n in j.namelist():
                    if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                        continue
                    if not keep_r and re.search(r'/R(\$[^/]*)?\.class$', n):
                        continue
                    path = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(j.read(n))
            os.remove(tmp)


def package_of(aar):
    with zipfile.ZipFile(aar) as z:
        m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8'))
        return m.group(1)


stamp = os.path.join(target, 'aars.stamp')
aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
packages, res_dirs = [], []
names = '\n'.join(os.path.basename(a) for a in aars)
# Unpacked again whenever the set of AARs changes.
fresh = not os.path.exists(stamp) or open(stamp).read() != names
for aar in aars:
    pkg = package_of(aar)
    name = os.path.basename(aar)[:-4]
    if name.startswith('monitor-'):
        if fresh:
            unpack_classes(aar, test_libs, True)
        continue
    with_res = not pkg.startswith(NO_RES)
    if fresh:
        unpack_classes(aar, classes, not with_res)
        if with_res:
            shutil.rmtree(os.path.join(res_root, name), ignore_errors=True)
            prepare_res(aar, os.path.join(res_root, name))
    if with_res and os.path.isdir(os.path.join(res_root, name, 'res')):
        res_dirs.append(os.path.join(res_root, name, 'res'))
        packages.append(pkg)
with open(stamp, 'w') as f:
    f.write(names)

# R packages the project's own code imports besides its own.
packages += ['com.lorrirel.app.android', 'com.lorrirel.mall.uilib', 'com.mx.quasatra']
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
os.makedirs(os.path.dirname(apk), exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-S', os.path.join(base, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-I', FRAMEWORK, '-J', gen, '-F', apk]
subprocess.run(cmd, check=True)
# The merged manifest, as a device sees it, carries the application id as its package.
app_id = re.search(r'APPLICATION_ID = "([^"]+)"', open(os.path.join(
    base, 'src/main/java/com/lorrirel/mall/BuildConfig.java'), encoding='utf-8').read()).group(1)
manifest = open(os.path.join(base, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
with open(os.path.join(target, 'AndroidManifest.xml'), 'w', encoding='utf-8') as f:
    f.write(manifest.replace('package="com.lorrirel.mall"', 'package="%s"' % app_id, 1))
for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
    text = open(r, encoding='utf-8').read()
    text = re.sub(r'(\n\s*public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
                  r'\1\n        public static final int ColorStateListItem_android_lStar=\2;', text)
    open(r, 'w', encoding='utf-8').write(text)
