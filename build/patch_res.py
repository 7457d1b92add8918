#!/usr/bin/env python3
"""Rewrites, in the unpacked copies of the libraries' res, the forms that aapt2 accepts and aapt v1 does not.

Usage: patch_res.py <unpacked aar folder> <folder for the generated id resources>
Each library's res is patched once (a .patched mark). The generated folder gets values/ids.xml with
every @+id that a library's layouts declare, so that forward @id references resolve.
"""
import os, re, shutil, sys

aars, ids_res = sys.argv[1], sys.argv[2]
new_api = re.compile(r'-v(3\d|[4-9]\d)$')  # res qualified API 30 and higher names API-31 framework values


def patch_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<font\s+name="([^"]+)"\s*>([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    # androidx.core 1.9: android:lStar is an API-31 attribute; keep the styleable field, never set.
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if not name.startswith('android:'):
                return a.group(0)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0))
        return re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="([^"]+)"[^>]*?/>', attr, m.group(0))
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


all_ids = set()
for lib in sorted(os.listdir(aars)):
    res = os.path.join(aars, lib, 'res')
    if not os.path.isdir(res):
        continue
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        if new_api.search(folder):
            shutil.rmtree(path)
            continue
        for name in os.listdir(path):
            f = os.path.join(path, name)
            if not name.endswith('.xml'):
                continue
            with open(f, encoding='utf-8') as fh:
                text = fh.read()
            all_ids.update(re.findall(r'"@\+id/([A-Za-z0-9_.]+)"', text))
            if os.path.exists(os.path.join(aars, lib, '.patched')):
                continue
            new = patch_values(text) if folder.startswith('values') else text
            new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
            if new != text:
                with open(f, 'w', encoding='utf-8') as fh:
                    fh.write(new)
    open(os.path.join(aars, lib, '.patched'), 'w').close()

os.makedirs(os.path.join(ids_res, 'values'), exist_ok=True)
with open(os.path.join(ids_res, 'values', 'ids.xml'), 'w') as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(all_ids):
        fh.write(f'    <item type="id" name="{i}"/>\n')
    fh.write('</resources>\n')
